/*
 * Runnable that, when run, syncs the drawer toggle's indicator with the navigation drawer's
 * current open or closed state.
 */
package com.lansalor.digitalia;

class DrawerRunnable implements Runnable {

    final NavigationDrawerFragment fragment;

    DrawerRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
