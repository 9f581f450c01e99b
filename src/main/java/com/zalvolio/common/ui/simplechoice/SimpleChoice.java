/*
 * Holds the state of one choice row in public fields, and isSelected and setSelected read and
 * write the same selected flag. text and id start as empty strings, so a row made with the
 * no-argument constructor never has a null text or id.
 */
package com.zalvolio.common.ui.simplechoice;

/**
 * One row of the single-choice drop-down: its text, its id and whether it is the chosen one.
 */
public class SimpleChoice {
  public String text = "";
  public String id = "";
  public boolean selected;

  public SimpleChoice() {
  }

  public SimpleChoice(String text, String id, boolean selected) {
    this.text = text;
    this.id = id;
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
