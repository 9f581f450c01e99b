/*
 * Gives a wheel its item count, items by index, and an item's index.
 */
package com.zalvolio.common.ui.customview.time;

public interface WheelAdapter<T> {
  int getItemsCount();

  T getItem(int index);

  int indexOf(T o);

}
