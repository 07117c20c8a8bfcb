/*
 * Groups one product option with the RadioGroup and RadioButtons built for it, plus two flags, so
 * UI code can later find the option behind a selection. The constructor and setters store
 * references as given, without copying the list or checking for null. Changes the caller makes to
 * the list or views therefore show up here.
 */
package sa.velverio.items;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import sa.velverio.api.response.Option;

public class ProductItem {
    private RadioGroup radioGroup;
    private ArrayList<RadioButton> radioButtons;
    /**
     * The flags are plain values set by the caller; nothing in this class changes the group's
     * behaviour based on them.
     */
    private boolean isMainOption;
    private boolean isSingleSelection;

    private Option option;


    public ProductItem(RadioGroup radioGroup, ArrayList<RadioButton> radioButtons, boolean isMainOption, boolean isSingleSelection, Option option) {
        this.radioGroup = radioGroup;
        this.radioButtons = radioButtons;
        this.isMainOption = isMainOption;
        this.isSingleSelection = isSingleSelection;
        this.option = option;
    }

    public boolean isSingleSelection() {
        return isSingleSelection;
    }

    public void setSingleSelection(boolean singleSelection) {
        isSingleSelection = singleSelection;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public boolean isMainOption() {
        return isMainOption;
    }

    public void setMainOption(boolean mainOption) {
        isMainOption = mainOption;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public ArrayList<RadioButton> getRadioButtons() {
        return radioButtons;
    }

    public void setRadioButtons(ArrayList<RadioButton> radioButtons) {
        this.radioButtons = radioButtons;
    }
}
