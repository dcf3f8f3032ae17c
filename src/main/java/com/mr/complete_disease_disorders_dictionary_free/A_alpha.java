/*
 * Presents an alphabetic index of entries from an encrypted SQLCipher database and opens the
 * detail screen for a chosen entry. onCreate builds a strip of letters, reloads the letter last
 * saved in the "Dict_pref" preferences, and wires the entry list's tap handler. Picking a letter
 * runs load_data, which queries the read-only database and swaps the cursor behind the entry list.
 * A tapped entry saves its letter and id to the preferences and starts A_Dict2. The state shared
 * across these steps is the database handle, the current cursor adapter and the selected letter,
 * and the same native string is used for both ad placements.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.j;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;

import java.util.ArrayList;
import java.util.Arrays;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class A_alpha  extends j{

	/**
	 * Opened lazily by the first load_data call and reused for every later letter; it is never
	 * closed in this class.
	 */
	SQLiteDatabase db;
	ArrayAdapter listAdapter_alpha ;
	/**
	 * Holds the open cursor for the letter now shown; load_data closes that cursor before it
	 * replaces the adapter.
	 */
	C_Custom_cursor_adapter mAdapter_alpha;
	private ListView AlphaListView;
	private ListView Alpha_mainListView;
	  /**
	   * The letter now shown. It is saved with each entry tap so the same letter reopens next
	   * time.
	   */
	  String alpha_list_value;
	  private TextView alpha_txtview;
	// Create the interstitial and ads code
	    private g interstitial;
	    static {
		 
		       System.loadLibrary("config");
		       }

		    public static native String stringFromJNI();
		    public static native String AdsCodestringFromJNI();
		
		public void displayInterstitial() {
			    // Called from the load callback set in onCreate, so the ad shows only after
			    // loading, and only when d() returns true.
			    if (interstitial.d()) {
			      interstitial.f();
			    }
		}
		
		//Display exception
		public void exception_dialog_activity(String Error_heading,String message)
	    {
	        // The dialog cannot be dismissed. Its only exit is Ok, which restarts A_main as the
	        // sole activity of a fresh task and finishes this one.
	        AlertDialog.Builder alt_bld = new AlertDialog.Builder(new ContextThemeWrapper(this,R.style.CustomAlertDialogTheme));
	                 alt_bld.setMessage(message);
	                 alt_bld.setTitle(Error_heading);
	                 alt_bld.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                    	 // The Intent is built from the dialog's own context rather than the
	                    	 // activity.
	                    	 Intent i=new Intent(((Dialog) dialog).getContext(), A_main.class);
	                 		 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
	                         startActivity(i); 
	                         finish();
	                    }
	                 });
	                 alt_bld.setCancelable(false);
	             AlertDialog alert = alt_bld.create();
	             
	       		 // Show the alert
	                 alert.show();
	    }
	  //Alphalist click listener
	    public void load_Alpha_mainListView_onclicklistener() {
	    
		    // Must run after load_data so the lookup finds the list that now holds the letter's
		    // cursor.
		    Alpha_mainListView  = (ListView) findViewById(R.id.listView1);
			
					Alpha_mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						 
						@Override
						   public void onItemClick(AdapterView parent, View view,
						     int position, long id) {
						  try{
							//setup preference to hold the value of the list
							String sno =Long.toString(id);  
							SharedPreferences pref = getSharedPreferences("Dict_pref", 0); // 0 - for private mode
							   SharedPreferences.Editor editor = pref.edit();
							  	editor.putString("alpha_value", "1"); // Storing string
							    editor.putString("alpha_select_value", sno); // Storing string
							    // The letter is stored next to the id, so onCreate and onResume
							    // reopen the same letter; it is null if no letter was ever set.
							    editor.putString("alpha_select_value_prefix", alpha_list_value); // Storing string
							    editor.commit(); // commit changes
							
				  
								//launch the detail page with the selected entry
								Intent Childpage2 = new Intent();
								// The target activity is named as a string, so renaming A_Dict2
								// will not cause a compile error here.
								Childpage2.setClassName(getApplicationContext(),"com.mr.complete_disease_disorders_dictionary_free.A_Dict2");
								//	Passing value to next activity	 	
								Childpage2.putExtra("sno_value",sno);
						       
								startActivity(Childpage2); 	 
						  }
						  catch(Exception e) {
							 e.printStackTrace();

							// Each failure point adds its own three-digit tag to the toast, here
							// 007, so a report shows which handler fired.
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Exception "+e.getMessage()+" 007", Toast.LENGTH_LONG).show();
						  }
						 
						   }

						  });
	    }
		    //All Alphabet LIST DATA
	    public void load_aplha_data() {
	    	
	    	// The 27 labels are the letters A to Z, plus "0", which load_data reads as every entry
	    	// whose trimmed name does not start with A to Z.
	    	String[] values = 
	    		{
	
	    			"A","B","C","D","E","F","G",
	    			"H","I","J","K","L","M",
	    			"N","O","P","Q","R",
	    			"S","T","U","V","W",
	    			"X","Y","Z","0"
	    			 
	    			 
						         					};
								listAdapter_alpha = new ArrayAdapter<String>(this,
										R.layout.activity_alpha_mainlist,values);

								AlphaListView = (ListView) findViewById(R.id.ListView_alpha);
							
								
								try{
									AlphaListView  = (ListView) findViewById(R.id.ListView_alpha);
								final ArrayList<String> list = new ArrayList<String>();
								list.addAll(Arrays.asList(values));

								listAdapter_alpha =
								    new ArrayAdapter<String>(this, R.layout.activity_alpha_mainlist,list);

								
								// Tapping a letter refreshes only the entry list, not this one.
								AlphaListView.setAdapter(listAdapter_alpha);
								}
								catch (Exception e) {
									e.printStackTrace();
									 Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+" Tables List Exception "+e.getMessage()+" 018", Toast.LENGTH_LONG).show();
								} 
								 

								AlphaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									 
									@Override
									   public void onItemClick(AdapterView parent, View view,
									     int position, long id) {
									 
						               	try{
										// The item is the label itself, so tapping "C" sets
										// alpha_list_value to "C" and calls load_data("C").
										alpha_list_value=listAdapter_alpha.getItem(position).toString();
										load_data(alpha_list_value);	}

						               	catch (Exception e) {
						               	e.printStackTrace();

						               	Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  List Exception "+e.getMessage()+" 003", Toast.LENGTH_LONG).show();
						               }

					 						   }			

							  });

										 

	     }
		 
	    
	    //Load data for every selection from the from list
	    public void load_data(String alpha_value_param)
		{
	    	
	    	String query_string=null;
	    	String[] query_args=null;
			
			// The "0" bucket uses a fixed NOT IN list of the 26 capitals and needs no bound
			// argument.
			if (alpha_value_param.equals("0")) 
			
				  {
				query_string="select name,   _id from esd where SUBSTR(TRIM(name),1,1) not in ('A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z') order by id";
				 
				  }
			
			else if (alpha_value_param.equals("")) 
			
				  {
				// An empty value means no letter was saved yet, as on first launch, so the list
				// defaults to A.
				query_string="select name,   _id from esd where SUBSTR(TRIM(name),1,1)   ='A' order by id";
				 
				  }
			

		           else

		           {

		        	   // The letter is bound as a parameter, so query_args stays null for the two
		        	   // fixed queries above.
		        	   query_string= "select name,   _id from esd where SUBSTR(TRIM(name),1,1)   =? order by id";
		        	   query_args= new String[] {alpha_value_param};
		           }
			
			// Load the SQLCipher native libraries

			 SQLiteDatabase.loadLibs(this);
			 
			// Get the password from native 
			  final String   loadpathname, Password;
			  Password= stringFromJNI();

		      // The database path comes from a string resource, not from code.
		      loadpathname=getResources().getString(R.string.Dict_DB_Path);
		 
		      // Opened read-only with the key from native code, on the first load only; every later
		      // letter uses the same handle. A failure here is not caught in this method and reaches
		      // the caller's catch blocks.
		      if (db == null)
		    	  db = SQLiteDatabase.openDatabase(loadpathname, Password, null, SQLiteDatabase.OPEN_READONLY) ;
		      
		          Cursor cursor = db.rawQuery(query_string, query_args); 
		          // The row count decides whether the list is replaced at all.
		          int num_row=cursor.getCount();
		          String[] cursor_value=new String[num_row];
		          String[] value_result=new String[num_row];
		          // With zero rows the new cursor is closed and the previous letter's list stays
		          // on screen; mAdapter_alpha then stays null if nothing was shown before, so
		          // onResume tries again.
		          if(num_row>0)
			          {
				          try{
				                // Show the first column of the cursor in the custom list layout
				                String[] from = new String[] {cursor.getColumnName(0)};
				                int[] to = new int[] { R.id.alpha_manual_layout_id  }; 
				                // The previous letter's cursor is closed as its adapter is replaced.
				                if (mAdapter_alpha != null) mAdapter_alpha.getCursor().close();
				                
				                		         mAdapter_alpha = new C_Custom_cursor_adapter ( this, R.layout.activity_alpha_mainlist, cursor, from, to,0);
								        		 Alpha_mainListView = (ListView) findViewById(R.id.listView1);  
								        		 
								        		 Alpha_mainListView.setAdapter(mAdapter_alpha);
				          }
				          catch(ArrayIndexOutOfBoundsException e)
				            {
				                 e.printStackTrace();
				                     Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Invalid Input : Arry :"+e.getMessage()+" 008", Toast.LENGTH_LONG).show();
				            }
				          catch(SQLException e)
				          {
				           	 e.printStackTrace();
				           	// A database error here goes to the blocking dialog, not a toast, and
				           	// sends the user back to A_main.
				           	exception_dialog_activity(getResources().getString(R.string.global_error),"Failed to Launch - Pls check DB is properly installed and not corrupt :009");
				          }
				          catch(Exception e)
				          {
				           	 e.printStackTrace();
				           	Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Exception  "+e.getMessage()+" 010", Toast.LENGTH_LONG).show();
				          }


			         }
		          else
		        	  cursor.close();
		      
		}
	  	    @Override
	  	protected void onCreate(Bundle savedInstanceState) {
	  		super.onCreate(savedInstanceState); 
	  		// Set right after super.onCreate so the slide animation applies to this screen's
	  		// entry.
	  		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
	  		
	  		setContentView(R.layout.activity_alpha);
	  		// Exception catching
	  		Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));

	  		//Back Button
	  		Button back = (Button) findViewById(R.id.backbutton);
	  		back.setOnClickListener(new View.OnClickListener() {
	  			public void onClick(View arg0) {
	  				 try{
	  					 Intent i=new Intent(A_alpha.this, A_main.class);
		  				 // NEW_TASK with CLEAR_TASK drops this screen and anything below it,
		  				 // leaving A_main alone in the task.
		  				 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		                 startActivity(i); 
		                 finish();
		}  catch(Exception e) {
			 e.printStackTrace();
			
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Exception "+e.getMessage()+" 001", Toast.LENGTH_LONG).show();
	  		}
	  			}
	  		});	  
	  		//Back Button Ends
	  		//Search Button
	  				Button S_btn = (Button) findViewById(R.id.search_btn);
	  				S_btn.setOnClickListener(new View.OnClickListener() {
	  					public void onClick(View arg0) {
	  						 try{
	  							Intent i=new Intent(A_alpha.this, A_search.class);
	  							// The search screen replaces this one in the same way as the back
	  							// button, so there is no way back to this screen with back.
	  							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
	  			                startActivity(i); 
	  			                finish();
	  			}  catch(Exception e) {
	  				e.printStackTrace();
	  				Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Search Exception "+e.getMessage()+" 002", Toast.LENGTH_LONG).show();
	  		  		}
	  					}
	  				});	  

	  				AlphaListView = (ListView) findViewById(R.id.ListView_alpha);  
	  				
	  				// Builds the letter strip before load_data runs, because the letter list's
	  				// handler calls load_data.
	  				load_aplha_data();
	  				//Title Textbox setattribute methods
	  				alpha_txtview=(TextView) findViewById(R.id.txtview_alpha);
	  				alpha_txtview.setText("Alphabetic List");
	  				
		  			// load_data does not catch the failure to open the database, so these handlers
		  			// catch it, and SQLException shows the blocking dialog.
		  			try {
	  				 									  
			  		  //read the last selected alphabet from the preferences
						 SharedPreferences pref_temp =getSharedPreferences("Dict_pref",0);
						 // A missing key gives "", which load_data maps to the A list.
						 String  alpha_list_value_temp=pref_temp.getString("alpha_select_value_prefix","").toString();
						 // Kept in the field too, so a row tap saves this letter again.
						 alpha_list_value=alpha_list_value_temp;
						
						load_data(alpha_list_value_temp);
						// Runs even when no rows were found, so a tap listener is always attached
						// once onCreate succeeds.
						load_Alpha_mainListView_onclicklistener();
						} 
	  		 catch(ArrayIndexOutOfBoundsException e)
	          {
	               e.printStackTrace();
	                   Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Invalid Input Array :"+e.getMessage()+" 004", Toast.LENGTH_LONG).show();
	          }
	        catch(SQLException e)
	        {
	           	 e.printStackTrace();
	           	exception_dialog_activity(getResources().getString(R.string.global_error),"Failed to Launch - Pls check DB is properly installed and not corrupt :005");
	        }
	        catch(Exception e)
	        {
	           	 e.printStackTrace();
	           	Toast.makeText(getApplicationContext(), getResources().getString(R.string.global_error)+"  Exception  "+e.getMessage()+" 006", Toast.LENGTH_LONG).show();
	        }

		            
	  			    // Create the interstitial
	  				  final String Ads_code;
	  				  // One native string serves as the ad unit for both the interstitial and the
	  				  // banner below.
	  				  Ads_code=AdsCodestringFromJNI();
	  				  interstitial = new g(this);
	  				  interstitial.a(Ads_code);
	  				  
	  				  // Create the adView
	  				  f adView = new f(this);
	  				  ViewGroup layout = (ViewGroup) findViewById(R.id.adLayout_alpha);
	  				  adView.setAdUnitId(Ads_code);
	  				  adView.setAdSize(e_2.i);
	  				  layout.addView(adView);
	  				  // Initiate a generic request to load it with an ad
	  				  b_2 adRequest = new d_2().a();
	  				// One request object is passed to both the banner and the interstitial.
	  				adView.a(adRequest);
	  				  // Begin loading your interstitial
	  				 interstitial.a(adRequest);
	  				
	  				  // Show the interstitial as soon as it has loaded
	  				  interstitial.a(new a_2(){
	  				     @Override
	  				     public void onAdLoaded()
	  				      {
	  				            displayInterstitial();
	  				      }
	  				   });

	  	}//End of Super Oncreate
	  	
	  
	  	
	  	@Override
	  	//Over ride if back key pressed
	  	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  	    // Back is routed through the on-screen back button, so both paths restart A_main the
	  	    // same way.
	  	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	  	       
	  	       Button backbutton = (Button) findViewById(R.id.backbutton);
	  	           
	  	       backbutton.performClick();
	  	    }
	  	    
	  	    // False is returned for every key, including back, after the click runs.
	  	    return false;
	  	   
	  	}
	  	

	  	
	  
		@Override
		public void onResume() {
			super.onResume();
			
			// After a normal onCreate both adapters are set and this does nothing. It reloads only
			// when the matching step failed or, for the entries, found no rows.
			if(listAdapter_alpha==null)
			{	
				 load_aplha_data();
			}
			
			if(mAdapter_alpha==null)
			{	
				SharedPreferences pref_temp =getSharedPreferences("Dict_pref",0);
				 // Reads the same saved letter as onCreate but does not copy it into
				 // alpha_list_value, so that field keeps its current value.
				 String  alpha_list_value_temp=pref_temp.getString("alpha_select_value_prefix","").toString();
				
				load_data(alpha_list_value_temp);
				load_Alpha_mainListView_onclicklistener();
			}
		}
}
