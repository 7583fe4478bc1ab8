// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
