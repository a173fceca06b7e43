package com.seldenor.home;

/** The home screen. */
public class HomeScreen extends BaseActivity {

	/** The loan amount the member's Bajaj Finserv offer shows, from the login reply. */
	public static String bajajLoanAmount;
}
