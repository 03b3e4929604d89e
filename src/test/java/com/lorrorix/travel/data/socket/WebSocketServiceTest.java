package com.lorrorix.travel.data.socket;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;

import com.lorrorix.travel.data.Eventbus.ChauffeurDispatchEvent;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static com.lorrorix.travel.data.socket.WebSocketManagerTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The alarm runs WebSocketService, which pings; a ping without its pong within 3 s reconnects. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    @After
    public void tearDown() {
        app().getAppComponent().getSocketClient().disconnect();
        backend().setOnline(app().getAppComponent().getSettings().getUserData().getId(), false);
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void alarmPingsAndOnlyAMissingPongReconnects() {
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        List<ChauffeurDispatchEvent.TaxiStatusEvent> pushes = events(ChauffeurDispatchEvent.TaxiStatusEvent.class);
        long id = loginDriver("13800050001", true);
        await("the socket's auth", () -> auth.size() == 1);
        // The heartbeat's 3 s timeout runs on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        // Connecting set the 30 s alarm; firing it starts the service, whose start command pings.
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(30_000, alarm.interval);
        alarms.fireAlarm(alarm);
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), start.getComponent().getClassName());
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class, start).create().startCommand(0, 1);
        assertEquals("出行助手在后台持续为您服务", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString(Notification.EXTRA_TITLE));
        await("the ping", () -> backend().pings(id) == 1);
        // A push sent after the pong arrives after it: then the pong has been seen.
        backend().setOnline(id, true);
        await("a push after the pong", () -> pushes.size() == 1);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);

        // The next alarm's ping goes out on the same socket, so the answered one did not reconnect.
        backend().answerPings(id, false);
        service.startCommand(0, 2);
        await("the second ping", () -> backend().pings(id) == 2);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        await("the reconnect's auth", () -> auth.size() == 2);
        assertEquals(2, backend().hellos(id));

        // Disconnecting ends the alarm.
        app().getAppComponent().getSocketClient().disconnect();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
