/*
 * Lets an item supply the text a picker shows for it.
 */
package com.zalvolio.common.ui.customview.time;

public interface IPickerViewData {
  String getPickerViewText();
}
