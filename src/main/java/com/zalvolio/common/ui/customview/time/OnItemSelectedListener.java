/*
 * Callback that receives the index of the chosen item.
 */
package com.zalvolio.common.ui.customview.time;

public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
