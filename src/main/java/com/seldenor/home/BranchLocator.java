package com.seldenor.home;

/** The service's branches near the member. */
public class BranchLocator extends BaseActivity {
}
