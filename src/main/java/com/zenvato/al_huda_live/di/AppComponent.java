/*
 * Declares App injection and a builder that takes the App before build.
 */
package com.zenvato.al_huda_live.di;

import com.zenvato.al_huda_live.App;

public interface AppComponent {

    void inject(App app);

    interface Builder {

        Builder app(App app);

        AppComponent build();
    }
}
