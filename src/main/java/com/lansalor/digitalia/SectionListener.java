/*
 * Callback for reporting which section position the user selected.
 */
package com.lansalor.digitalia;

public interface SectionListener {
	public void onSectionSelected(int position);
}
