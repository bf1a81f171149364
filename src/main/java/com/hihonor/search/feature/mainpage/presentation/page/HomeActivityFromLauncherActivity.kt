/*
 * A subclass of HomeActivity with no members, giving the same behaviour under a separate activity
 * class.
 */
package com.hihonor.search.feature.mainpage.presentation.page

class HomeActivityFromLauncherActivity : HomeActivity()
