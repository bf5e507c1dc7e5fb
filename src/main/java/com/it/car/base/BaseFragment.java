/*
 * Fragment base that inflates the layout resource given to its constructor and subscribes itself
 * to the default EventBus from onActivityCreated until onDestroy. The empty PublicEvent handlers
 * are there for subclasses to override: onEvent for plain delivery and onEventMainThread for
 * main-thread delivery.
 */
package com.it.car.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.it.car.bean.PublicEvent;

import de.greenrobot.event.EventBus;

public abstract  class BaseFragment extends Fragment {
    private int layoutId;
    public BaseFragment(int layoutId){
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A failure while registering or unregistering is printed and swallowed, so the lifecycle
        // call still completes.
        try {
            EventBus.getDefault().register(this);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public void onEvent(PublicEvent event){

    }
    public void onEventMainThread(PublicEvent event){

    }
}
