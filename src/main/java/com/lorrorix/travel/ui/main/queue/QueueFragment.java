/*
 * Drives the online and listen switch screen. onCreateView injects dependencies, binds the views
 * and subscribes to presenter streams that set the switch, swap the offline and listen panels, and
 * speak status messages. A user flip of the switch is detected by a touch flag set before the
 * checked-change callback, and only then calls the presenter's listen or online command, after
 * which the switch is reset to the store's current state. All view subscriptions live in
 * disposables, which onDestroyView clears before the views are unbound.
 */
package com.lorrorix.travel.ui.main.queue;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.data.model.TaxiStatus;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.base.BaseFragment;
import com.lorrorix.travel.util.callback.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class QueueFragment extends BaseFragment {
    @BindView(R.id.taxi_switch)
    Switch taxiSwitch;
    Unbinder unbinder;
    @BindView(R.id.offline_panel)
    RelativeLayout offlinePanel;
    @BindView(R.id.notify_image_view)
    ImageView notifyImageView;
    @BindView(R.id.listen_panel)
    RelativeLayout listenPanel;
    @BindView(R.id.notify_listen_image_view)
    ImageView notifyListenImageView;
    @BindView(R.id.notify_textview)
    TextView notifyTextview;
    @BindView(R.id.notify_listen_textview)
    TextView notifyListenTextview;
    @BindView(R.id.listener_taxi_layout)
    RelativeLayout listenerExpressLayout;
    QueuePresenter presenter;
    CompositeDisposable disposables;
    /**
     * Cleared in onPause; no method in this class adds anything to it.
     */
    CompositeDisposable pauseDisposables;
    /**
     * Set by a touch on the switch and consumed by the next checked change, which separates user
     * flips from programmatic setChecked calls.
     */
    private boolean pendingToggle = false;
    private AnimationDrawable listenAnimation;
    SpeechManager driverManager;

    @java.lang.Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue, container, false);
        // Injection must come before the subscriptions below, because they read presenter and
        // driverManager.
        getFragmentComponent().injectQueueFragment(this);
        unbinder = ButterKnife.bind(this, view);
        // The listen image's drawable must be an AnimationDrawable, or this cast throws.
        listenAnimation = (AnimationDrawable) notifyListenImageView.getDrawable();
        disposables = new CompositeDisposable();
        pauseDisposables = new CompositeDisposable();
        // The observe streams of both commands are merged into one subscription, handled by an
        // anonymous ErrorHandler subclass that overrides nothing.
        Disposable statusErrors = io.reactivex.Observable
                .merge(
                        presenter.listenStatus.observe(),
                        presenter.onlineStatus.observe()
                )
                .subscribe(new ErrorHandler() {
                });
        disposables.add(statusErrors);
        // Each online-state emission sets the switch on the main thread; a setChecked here without
        // a preceding touch sends no request.
        Disposable viewState = presenter.observeOnlineState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<TaxiStatus>() {
                    @Override
                    public void accept(TaxiStatus flag) throws Exception {
                        setSwitchState(flag);
                    }
                });
        disposables.add(viewState);
        // Status messages are spoken on the main thread in the order they arrive.
        Disposable speechMessage = presenter.observeTaxiStatus()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        driverManager.speak(message);
                    }
                });
        disposables.add(speechMessage);
        taxiSwitch.setOnCheckedChangeListener(new TaxiSwitchCheckedListener(this));
        // The touch listener returns false, so the switch still handles the touch and toggles as
        // usual.
        taxiSwitch.setOnTouchListener(new TaxiSwitchTouchListener(this));
        // A second, separate subscription to the same state stream drives the panels rather than
        // the switch.
        Disposable listenStatus = presenter.observeOnlineState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<TaxiStatus>() {
                    @Override
                    public void accept(TaxiStatus flag) throws Exception {
                        updateListenPanel(flag);
                    }
                });
        disposables.add(listenStatus);
        return view;
    }

    // Only a change that follows a touch on the switch triggers a request
    final void applyPendingToggle() {
        // A change with no preceding touch, such as setChecked from a state update, does nothing.
        // The flag is cleared before the request, so the reset in updateSwitchState sends no
        // second one.
        if (pendingToggle) {
            pendingToggle = false;
            updateSwitchState();
        }
    }

    final boolean onSwitchTouch() {
        pendingToggle = true;
        // Returning false leaves the event unconsumed, so the switch still flips and fires the
        // checked-change callback.
        return false;
    }

    /**
     * The command is chosen from the store's state, not the switch's new position. When online it
     * sends listenStatus, and when offline it sends onlineStatus.
     */
    private void updateSwitchState() {
        if (presenter.isOnline()) {
            presenter.listenStatus.call(null);
        } else {
            presenter.onlineStatus.call(null);
        }
        // Puts the switch back to the store's current value, which usually undoes the user's flip
        // until a new state is emitted.
        taxiSwitch.setChecked(presenter.isOnline());
    }

    @java.lang.Override
    public void onPause() {
        super.onPause();
        // Only pauseDisposables is cleared here; the view subscriptions keep running while the
        // fragment is paused.
        pauseDisposables.clear();
    }

    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are disposed before unbind, so no callback reaches a view field after it
        // has been nulled.
        disposables.clear();
        unbinder.unbind();
    }

    public static QueueFragment newInstance() {
        return new QueueFragment();
    }

    private void setSwitchState(TaxiStatus data) {
        taxiSwitch.setChecked(data.isEnabled());
    }

    private void updateListenPanel(TaxiStatus data) {
        // When enabled, the listen panel is shown and its animation runs; when disabled, the
        // offline panel is shown and the animation stops. Only one panel is visible at a time.
        if (data.isEnabled()) {
            offlinePanel.setVisibility(View.GONE);
            listenPanel.setVisibility(View.VISIBLE);
            listenAnimation.start();
        } else {
            listenPanel.setVisibility(View.GONE);
            offlinePanel.setVisibility(View.VISIBLE);
            listenAnimation.stop();
        }
    }

}
