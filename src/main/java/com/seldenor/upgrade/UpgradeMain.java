package com.seldenor.upgrade;

import com.seldenor.home.BaseActivity;

/** The membership upgrade. */
public class UpgradeMain extends BaseActivity {
}
