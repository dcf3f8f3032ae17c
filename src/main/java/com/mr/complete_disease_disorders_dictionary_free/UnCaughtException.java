/*
 * Installed as the default uncaught-exception handler, it turns a crash into a text report of the
 * stack trace plus device and firmware fields from android.os.Build, starts A_error with that
 * report, and then ends the process. The activity passed to the constructor is used only to build
 * and start the intent.
 */
package com.mr.complete_disease_disorders_dictionary_free;

import android.app.Activity;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UnCaughtException implements Thread.UncaughtExceptionHandler {
	private final String LINE_SEPARATOR = "\n";

	public UnCaughtException(Activity context) {
		myContext = context;
	}

	private final Activity myContext;

	@Override
	public void uncaughtException(Thread arg0, Throwable exception) {

		StringWriter stackTrace = new StringWriter();
		// The full stack trace, causes included, is captured as text through a PrintWriter over a
		// StringWriter.
		exception.printStackTrace(new PrintWriter(stackTrace));
		String errorReport = stackTrace.toString();
		String BRAND = android.os.Build.BRAND;
		String DEVICE = android.os.Build.DEVICE;
		String MODEL = android.os.Build.MODEL;
		String ID = android.os.Build.ID;
		String PRODUCT = android.os.Build.PRODUCT;
		String SDK = android.os.Build.VERSION.SDK;
		String RELEASE = android.os.Build.VERSION.RELEASE;
		String INCREMENTAL = android.os.Build.VERSION.INCREMENTAL;

		StringBuilder message = new StringBuilder();
		message.append("************ CAUSE OF ERROR ************\n\n");
		message.append(errorReport);

		message.append("\n************ DEVICE INFORMATION ***********\n");
		message.append("Brand: ");
		message.append(BRAND);
		message.append("\n");
		message.append("Device: ");
		message.append(DEVICE);
		message.append("\n");
		message.append("Model: ");
		message.append(MODEL);
		message.append("\n");
		message.append("Id: ");
		message.append(ID);
		message.append("\n");
		message.append("Product: ");
		message.append(PRODUCT);
		message.append("\n");
		message.append("\n************ FIRMWARE ************\n");
		message.append("SDK: ");
		message.append(SDK);
		message.append("\n");
		message.append("Release: ");
		message.append(RELEASE);
		message.append("\n");
		message.append("Incremental: ");
		message.append(INCREMENTAL);
		message.append("\n");
		Intent intent = new Intent(myContext, A_error.class);
		// The report travels as the "error" string extra, and NEW_TASK with CLEAR_TASK replaces
		// the existing task with A_error.
		intent.putExtra("error", message.toString());

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		myContext.startActivity(intent);
		// The process is killed right after the start request, and System.exit(10) runs only if
		// killProcess returns.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);

	}
}
