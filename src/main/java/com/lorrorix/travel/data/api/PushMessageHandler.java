/*
 * Turns decoded protobuf push messages into RxBus events and local notifications. handleMessage
 * branches on the MessageId. A NOTIFICATION goes to handleNotification, which parses its header
 * and payload with Gson and sends taxi status changes through postTaxiStatus. A MESSAGES batch is
 * walked message by message: the highest revision seen is kept per user in prefs, and new-taxi and
 * recall payloads are dispatched. UserDataStore supplies the user id for the revision key, and
 * TaxiStatusStore decides whether notifications are shown. Unrecognized ids, types and statuses
 * are only logged.
 */
package com.lorrorix.travel.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrorix.travel.data.Eventbus.ChauffeurDispatchEvent;
import com.lorrorix.travel.data.Eventbus.PaymentEvent;
import com.lorrorix.travel.data.Eventbus.TaxiEvent;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.GeoUtils;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.RxBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pb.Msgs;

public final class PushMessageHandler {

    private Gson gson;
    private RxBus eventBus;
    private NotificationHelper notifier;
    private UserDataStore revisionStore;

    private TaxiStatusStore taxiStore;
    private Context context;

    public PushMessageHandler(RxBus eventBus, Gson gson, NotificationHelper notifier, Context context, UserDataStore revisionStore, TaxiStatusStore taxiStore) {
        this.revisionStore = revisionStore;
        this.taxiStore = taxiStore;
        this.eventBus = eventBus;
        this.gson = gson;
        this.notifier = notifier;
        this.context = context;
    }

    /**
     * The message must be of the class that matches messageId, because it is cast without a check;
     * a mismatch throws ClassCastException.
     */
    public final void handleMessage(com.google.protobuf.GeneratedMessageLite message, Msgs.MessageId messageId) throws IOException {
        if (messageId == Msgs.MessageId.NOTIFICATION) {
            Msgs.Notification notification = (Msgs.Notification) message;
            timber.log.Timber.e("notification = " + notification);
            // Gson decodes the header into a raw HashMap, and the payload bytes are read as UTF-8
            // text before dispatch.
            handleNotification(notification.getNotificationId(),
                    gson.fromJson(notification.getHeader(), HashMap.class),
                    notification.getPayload().toStringUtf8());
        } else if (messageId == Msgs.MessageId.MESSAGES) {
            Msgs.Messages messages = (Msgs.Messages) message;
            timber.log.Timber.e("messages = " + messages);


            List<Msgs.Message> messageList = messages.getMessagesList();
            if (messageList != null) {
                ArrayList<Msgs.Message> messageArrayList = new ArrayList<>(messageList);
                Iterator<Msgs.Message> iterator = messageArrayList.iterator();
                // User data is read once per batch, so every message in it is keyed to this one
                // user id.
                Profile profile = revisionStore.getUserData();
                while (iterator.hasNext()) {
                    Msgs.Message msg = iterator.next();
                    // 记录该用户收到的最新消息版本号
                    long revision = PrefsUtils.getLoginLong("revision" + profile.getId());
                    timber.log.Timber.e("revision = " + revision + " message revision =" + msg.getRevision());
                    if (revision < msg.getRevision()) {
                        PrefsUtils.saveLoginLong("revision" + profile.getId(), msg.getRevision());
                    }
                    String type = msg.getMessageTypeId();
                    // Each message carries its own header. A header without "Date" or "expires"
                    // hands null to handleNewTaxi.
                    HashMap<String, String> headers = gson.fromJson(msg.getHeader(), HashMap.class);
                    switch (type) {
                        case "dispatch/new_taxi":
                            TaxiEvent taxiEvent = gson.fromJson(msg.getPayload().toStringUtf8(), TaxiEvent.class);
                            timber.log.Timber.e("post new taxi: " + taxiEvent);
                            handleNewTaxi(headers.get("Date"), headers.get("expires"), taxiEvent.taxiId, taxiEvent.distance);
                            break;
                        case "dispatch/recall_taxi":
                            TaxiEvent.Recall taxiRecall = gson.fromJson(msg.getPayload().toStringUtf8(), TaxiEvent.Recall.class);
                            // The recall payload is posted to the bus as parsed, with no store or
                            // notification step.
                            eventBus.post(taxiRecall);
                            break;
                        default:
                            timber.log.Timber.e("message not handle yet: " + msg.getMessageTypeId());
                            break;
                    }

                }
            } else {
                timber.log.Timber.e("messageList is null");
            }
        } else {
            timber.log.Timber.e("unknown message: " + messageId + " " + message);
        }
    }

    /**
     * A switch on a String needs a non-null notificationId, or it throws NullPointerException.
     */
    private void handleNotification(String notificationId, HashMap<String, String> headers, String payload) {
        switch (notificationId) {
            case "backend/taxi/status_changed":
                TaxiEvent taxiEvent = gson.fromJson(payload, TaxiEvent.class);
                postTaxiStatus(taxiEvent.status, taxiEvent.taxiId);
                break;
            case "dispatch/status_changed":
            case "dispatch/offline":
                // The header must carry a "type" key, because equals is called on its value. Only
                // "Taxi" posts a TaxiStatusEvent; any other value is logged.
                if (headers.get("type").equals("Taxi")) {
                    eventBus.post(new ChauffeurDispatchEvent.TaxiStatusEvent());
                } else {
                    timber.log.Timber.e("unknown header type= " + headers.get("type"));
                }
                break;
            case "backend/taxi/checkout":
            case "backend/taxi/paid":
                // Checkout and paid take the same path: both post a TaxiPaymentEvent with the
                // payload's taxiId and status, and the notification id is not passed on.
                TaxiEvent paymentTaxiEvent = gson.fromJson(payload, TaxiEvent.class);
                eventBus.post(new PaymentEvent.TaxiPaymentEvent(paymentTaxiEvent.taxiId, paymentTaxiEvent.status));
                break;
            default:
                timber.log.Timber.e("notificationId not handle yet:" + notificationId);
                break;
        }
    }

    /**
     * Maps a backend status string to one event type. "pending" becomes Reassigned, and both
     * cancel kinds become Canceled. A null status throws on the first equals.
     */
    private void postTaxiStatus(String status, long orderId) {
        if (status.equals("accepted")) {
            eventBus.post(new TaxiEvent.Accepted(orderId));
        } else if (status.equals("arrived")) {
            eventBus.post(new TaxiEvent.Arrived(orderId));
        } else if (status.equals("pending")) {
            eventBus.post(new TaxiEvent.Reassigned(orderId));
        } else if (status.equals("in_progress")) {
            eventBus.post(new TaxiEvent.InProgress(orderId));
        } else if (status.equals("passenger_canceled") || status.equals("driver_canceled")) {
            eventBus.post(new TaxiEvent.Canceled(orderId));
        } else if (status.equals("completed")) {
            eventBus.post(new TaxiEvent.Completed(orderId));
        } else {
            timber.log.Timber.e("unknown status: " + status);
        }
    }

    /**
     * The new-order notification is shown whenever taxi status is enabled, before expiry is
     * checked. An expired order therefore shows two notices while enabled, one for the new order
     * and one saying it expired.
     */
    private void handleNewTaxi(String date, String expires, long orderId, double distance) {
        if (taxiStore.getCurrentState().getTaxiStatus().isEnabled()) {
            notifier.showNotificationWithIntent("有新的出租车订单派给您", "订单ID：" + orderId, true);
        }
        // Only when GeoUtils.isOffsetPositive accepts the expires header is a NewTaxi event
        // posted. Otherwise nothing reaches the bus.
        if (GeoUtils.isOffsetPositive(expires)) {
            eventBus.post(new TaxiEvent.NewTaxi(date, expires, orderId, distance));
        } else {
            if (taxiStore.getCurrentState().getTaxiStatus().isEnabled()) {
                notifier.showNotificationWithIntent("新出租车订单已经过期", "订单ID:" + orderId, true);
            }
        }
    }

}
