package com.zenratix.kankanlife.activity;

/**
 * The manual review screen as the activity package names it; the screen itself lives in auth.
 */
public class PeopleVerifyActivity extends com.zenratix.kankanlife.auth.PeopleVerifyActivity {
}
