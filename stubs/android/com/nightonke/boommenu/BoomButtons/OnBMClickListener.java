// Stand-in for the boom-menu library's OnBMClickListener (no registry serves that library): hears which menu button was tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
