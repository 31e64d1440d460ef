/*
 * Tests run under Robolectric: each one registers fake accounts through the add helper, builds the
 * plugin on the shared application context, then checks the returned username, the name field, the
 * latest toast or instance sharing.
 */
package com.cymevex.unityplugin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetUserNameTest{

	/**
	 * Registers one account of the given type per name and returns the context; with no names it
	 * only returns the context.
	 */
	static Context add(String type, String... names){
		Context context = RuntimeEnvironment.getApplication();
		for (String name : names)
			AccountManager.get(context).addAccountExplicitly(new Account(name, type), null, null);
		return context;
	}

	@Test
	public void instanceIsShared(){
		GetUserName plugin = new GetUserName(add("com.google"));
		// Expects instance() to return the object the constructor just built.
		Assert.assertSame(plugin, GetUserName.instance(add("com.google")));
	}

	@Test
	public void usernameOfFirstGoogleAccount(){
		// With two accounts, the part before @ of the first, ann, is expected.
		GetUserName plugin = new GetUserName(add("com.google", "ann@gmail.com", "bob@gmail.com"));
		Assert.assertEquals("ann", plugin.getUsername());
		Assert.assertEquals("ann", plugin.name);
	}

	@Test
	public void showMessageToasts(){
		new GetUserName(add("com.google")).showMessage("hi");
		Assert.assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherAccountsAndNoAt(){
		// Accounts of a type other than com.google are expected to give null.
		Assert.assertNull(new GetUserName(add("com.other", "ann@other.com")).getUsername());
		GetUserName plugin = new GetUserName(add("com.google", "annlee"));
		Assert.assertEquals("annlee", plugin.getUsername());
		Assert.assertNull(plugin.name);
	}

	// The start, as Unity.
	@RunWith(RobolectricTestRunner.class)
	public static class Example{
		@Test
		public void run(){
			// Needs the accounts system property, a comma-separated list of account names.
			GetUserName plugin = GetUserName.instance(add("com.google", System.getProperty("accounts").split(",")));
			plugin.showMessage(plugin.getUsername());
			System.out.println("name: " + plugin.name + ", toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
