// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): a small working replacement, written from this app's calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
