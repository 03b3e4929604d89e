/*
 * Declares two factories: createAppComponent maps an ActivityModule to an ActivityInjector, and
 * createSubcomponent maps a FragmentModule to a FragmentInjector.
 */
package com.lorrorix.travel.injection.component2;

import com.lorrorix.travel.injection.module.ActivityModule;
import com.lorrorix.travel.injection.module.FragmentModule;

public interface ComponentFactory {

    ActivityInjector createAppComponent(ActivityModule activityModule);
    FragmentInjector createSubcomponent(FragmentModule fragmentModule);
}
