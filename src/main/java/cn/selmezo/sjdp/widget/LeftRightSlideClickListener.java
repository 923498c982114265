/*
 * A click moves the LeftRightSlideLayout from view 1 to view 2 or from view 2 to view 4; in any
 * other current view the click does nothing.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

class LeftRightSlideClickListener implements View.OnClickListener {

    final LeftRightSlideLayout owner;

    LeftRightSlideClickListener(LeftRightSlideLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onClick(View view) {
        if(this.owner.currentView == 1) {
            this.owner.setCurrentView(2);
        } else if(this.owner.currentView == 2){
            this.owner.setCurrentView(4);
        }
    }
}
