/*
 * Activity that lists dictionary entries from an encrypted SQLCipher database and opens the tapped
 * one in A_Dict2. The Dict_pref preferences drive it: Dict_value picks the full list ("0") or a
 * single category, and Dict2_sno names an entry id to scroll to. onCreate wires the back and home
 * buttons, runs load_data, then adds a banner and requests an interstitial that shows itself once
 * loaded. Both the database key and the ad unit id come from native calls in the config library.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.a_2;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class A_Dict1 extends j
{

	private ListView dict1_mainListView;
	String Dict_value;
	String cursor_string;
	SQLiteDatabase db;
	private TextView dict1_txtview;
	C_Custom_cursor_adapter mAdapter_Dict1;	
    private g interstitial;
   
    public native static String  AdsCodestringFromJNI();
    public native static String  stringFromJNI();
	 static {
       System.loadLibrary("config");
   }
		 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_right_to_left, R.anim.anim_left_to_right); 
		setContentView(R.layout.activity_dict1);
	    
	    // Replaces the handler for every thread in the process, not just this screen.
	    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(A_Dict1.this));
	    
	    Button backbtn=(Button) findViewById(R.id.dictionary_dict1_back);	
	    backbtn.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			
			try{
			SharedPreferences pref = getSharedPreferences("Dict_pref", MODE_PRIVATE);
			Dict_value = pref.getString("Dict_value", "");
	    	
	    	// Back returns to wherever the list came from: "0" means the full list was opened from
	    	// A_main, any other value a category from A_category.
	    	if (Dict_value.toString().equals("0")) {
				Intent i1 = new Intent(A_Dict1.this, A_main.class);
				// NEW_TASK with CLEAR_TASK drops the existing task, so the started activity
				// becomes its only entry.
				i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
				startActivity(i1);
			    } else {
				Intent i1 = new Intent(A_Dict1.this, A_category.class);
				i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i1);
			    }
			finish();
			}catch (Exception e) {
	            e.printStackTrace();
	            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Arslan_App_Name) +"  Exception "+e.getMessage()+" 029", Toast.LENGTH_LONG).show();
	        }
			}
		});
	    
	    
	    Button homebtn=(Button) findViewById(R.id.dictionary_dict1_home);	
	    homebtn.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			
			try{
				Intent i1 = new Intent(A_Dict1.this, A_search.class);
				i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
				startActivity(i1);
				finish();
			}catch (Exception e) {
	            e.printStackTrace();
	            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Arslan_App_Name) +"  Exception "+e.getMessage()+" 030", Toast.LENGTH_LONG).show();
	        }
			}
		});
	    
	    dict1_txtview = (TextView) findViewById(R.id.dictionary_dict1_txtview);

	    load_data(); //call load function 
	    
	    //admob ads code --start
	    String addunitId1 = AdsCodestringFromJNI();
	    
	    //Initialize google ads object
	    interstitial = new g(this);
	    // The interstitial and the banner share the same ad unit id.
	    interstitial.a(addunitId1);
  	    
	    //create AdView and set properties
  	    ViewGroup layout = (ViewGroup)findViewById(R.id.Dict_layout);
  	    f adView = new f(this);
  	    adView.setAdUnitId(addunitId1);
  	    adView.setAdSize(e_2.i);
  	    layout.addView(adView);
  	    
  	    //Add Request for ads to GoogleAd Request
  		b_2 adRequest = new d_2().a();
  			
     	//Start loading the ad.
  		adView.a(adRequest); 
  		interstitial.a(adRequest);
     	
		// Showing from onAdLoaded displays the interstitial as soon as it arrives rather than at a
		// chosen moment.
		interstitial.a(new a_2() {
                           	  public void onAdLoaded() {
                           	    displayInterstitial();
                           	  }
            	        });      	   
	}
	
	//admob ad code for main ad screen
		public void displayInterstitial() {
		  if (interstitial.d()) {
		    interstitial.f();
		  }
		}  		
			
	//	 Reload the list if the adapter has not been set up yet
			@Override
			public void onResume() {			
			 super.onResume();			
			 // onResume also runs right after onCreate; the null check stops a second load and
			 // only retries when an earlier load failed before the adapter was set.
			 if(mAdapter_Dict1 == null){	
				 load_data();
			 }
			}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the back button so both share one navigation path.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	Button backbtn = (Button)findViewById(R.id.dictionary_dict1_back);
    		backbtn.performClick();    
        }
        return false;
    }

    
    public void load_data(){

    try{	
    SharedPreferences pref = getSharedPreferences("Dict_pref", MODE_PRIVATE);
	Dict_value = pref.getString("Dict_value", "");
    
  //Get cursoradapter and put data
	String Whole_text ;
	String[] selectionArgs = null;
    String sno_text = pref.getString("Dict2_sno", "");
            
    dict1_mainListView = (ListView) findViewById(R.id.dictionary_dict1_tableview);
 

	//set database query based on main category to get two text into strings
	      if (Dict_value.toString().equals("0")) {
	     	  Whole_text ="select name, description, category, _id from esd order by name" ; 
	     	  // Updated title
	     	  dict1_txtview.setText("Complete List");
	     	  
	      }
	      else {
	    	  // The category is bound through selectionArgs, so its text is never pasted into the
	    	  // SQL.
	    	  Whole_text = "select name, description, category, _id from esd where category = ? order by name";
	    	  selectionArgs = new String[]{ Dict_value.toString() };
	    	  // Updated title
	     	  dict1_txtview.setText(Dict_value.toString());	     	  
	    }
	      //Cursor from DB
			String dbPath = getResources().getString(R.string.myDatabases_path);
			SQLiteDatabase.loadLibs(this);
			// Opens read-only (flag 1 in SQLCipher's constants) with the native key; loadLibs
			// above must come first.
			db = SQLiteDatabase.openDatabase(dbPath, stringFromJNI(), null, 1);
			Cursor dictCursor = db.rawQuery(Whole_text, selectionArgs);
		
		//Create an array to specify the fields that we want to display.									  
		String[] from = new String[]{ dictCursor.getColumnName(0)}; // name		 								
		int[] to = new int[]{R.id.dict1_item_text};	
			
		mAdapter_Dict1 = new C_Custom_cursor_adapter(A_Dict1.this, R.layout.activity_dict1_items, dictCursor, from, to,0);

		//Assign the adapter to your ListView
		dict1_mainListView.setAdapter(mAdapter_Dict1);
		if (sno_text !=""){
	    // A non-numeric stored value throws NumberFormatException here, which the generic catch
	    // below reports as error 034.
	    int listIndex1 = Integer.parseInt(sno_text);
	    long sno_idd =-1;
	    Cursor cursIndex1 = null;
	    // Linear scan for the row whose _id equals the stored id; with Dict2_sno "42" and row 7
	    // holding _id 42, the list scrolls to row 7. With no match it stays at the top.
	    for (int i1=0; i1<dict1_mainListView.getCount();i1++)
	     {
	    	cursIndex1 = (Cursor) dict1_mainListView.getItemAtPosition(i1);
	    	sno_idd = cursIndex1.getLong(cursIndex1.getColumnIndex("_id"));
		     	
	    	if(sno_idd == listIndex1)
		     {
		     	dict1_mainListView.setSelection(i1);
			break;
		    }
		  }
		}
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
    	 e.printStackTrace();
    	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.Arslan_App_Name) +"  Invalid Input : Arry"+e.getMessage()+" 032", Toast.LENGTH_LONG).show();
    }
    catch (SQLException e)
    {
    	 e.printStackTrace();      
         // A database failure is shown as a blocking dialog instead of a toast, since the screen
         // cannot work without the data.
         exception_dialog_activity(getResources().getString(R.string.Arslan_App_Name),"Failed to Launch - Pls check DB is properly installed and not corrupt :033" );
    }
    catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Arslan_App_Name) +"  Exception  "+e.getMessage()+" 034", Toast.LENGTH_LONG).show();
    }

  //Add an event-Listener to the ListView
    dict1_mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
	try{
	// The row id is passed as a string extra, sno_value, for A_Dict2 to look up.
	String sno = Long.toString(id);
	
	Intent launchNewIntent = new Intent();
	launchNewIntent.setClassName(getApplicationContext(), "com.mr.complete_disease_disorders_dictionary_free.A_Dict2");
	launchNewIntent.putExtra("sno_value",sno);
	startActivity(launchNewIntent);
	
	}catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Arslan_App_Name) +"  Exception "+e.getMessage()+" 031", Toast.LENGTH_LONG).show();
    }
		
	}
    });//end of listview click listner

      }
    
	public void exception_dialog_activity(String What_title, String What_Msg)
	{
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
			new ContextThemeWrapper(this,
					R.style.dlg_theme));

	// Setting Dialog Message
	alertDialogBuilder
			.setMessage(What_Msg);

	alertDialogBuilder.setTitle(What_title);

	alertDialogBuilder.setPositiveButton("Ok",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int id) {
					// Takes the context from the dialog, since this code sits inside an anonymous
					// listener.
					Intent i1 = new Intent(((Dialog) dialog).getContext(), A_main.class);
					i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i1);
					finish();
				}
			});
	
	// Without a cancel path, OK is the only way out, and it always returns to A_main.
	alertDialogBuilder.setCancelable(false);
	// create an alert dialog
	AlertDialog alertDialog = alertDialogBuilder.create();

	// show the alert
	alertDialog.show();


}	
	

				
	}
