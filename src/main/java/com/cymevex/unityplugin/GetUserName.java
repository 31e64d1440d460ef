/*
 * Derives a user name from the device's first Google account: the constructor loads accounts,
 * registers itself as the shared instance and runs getUsername, which keeps the text before the
 * first "@".
 */
package com.cymevex.unityplugin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class GetUserName{
	
	private static GetUserName instance;
	private Context context;
	AccountManager manager;
	Account[] accounts;
	List<String> possibleEmails;
	public String name;
	
	public GetUserName(Context context){
		this.context = context;	
		manager = AccountManager.get(this.context);
        accounts = manager.getAccountsByType("com.google");
        possibleEmails = new LinkedList<String>();
        instance = this;
        this.getUsername();
	}
	
	public static GetUserName instance(Context context){
		if(instance == null){
			instance = new GetUserName(context);						
		}
		return instance;
	}
	
	public void showMessage(String message){		
		Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
	}
	
	public String getUsername() {
		// Each call appends every account again, so the list grows on repeat calls; only entry 0
		// is read.
		for (Account account : accounts) {
			possibleEmails.add(account.name);
		}

		if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
			String[] parts = possibleEmails.get(0).split("@");
			if (parts.length > 1)
			{
				name = parts[0];
			}
			return parts[0];
		} else
			return null;
	}
}
