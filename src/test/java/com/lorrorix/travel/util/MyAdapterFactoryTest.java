/*
 * Checks that the Gson from MyAdapterFactory.createGson reads a taxi-order JSON resource into an
 * Order with its fields, two payment legs and derived payment flags. It then writes the order back
 * to JSON whose tree must equal the input. Robolectric runs it with the plain Application class
 * instead of the app's own.
 */
package com.lorrorix.travel.util;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorrorix.travel.data.model.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A taxi order with two legs read through the app's Gson set-up and written back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAdapterFactoryTest {

    @Test
    public void taxiWithTwoLegsRoundTrip() throws Exception {
        JsonElement json;
        // getResourceAsStream gives null if taxi.json is missing from the test classpath, and the
        // reader constructor then throws.
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/taxi.json"), "UTF-8")) {
            json = new JsonParser().parse(reader);
        }
        Gson gson = MyAdapterFactory.createGson();

        Order order = gson.fromJson(json, Order.class);
        assertEquals(1001, order.getId());
        assertEquals("in_progress", order.getStatus());
        assertEquals("Tiananmen", order.getOriginName());
        assertEquals("116.603,40.080", order.getDestinationCoordinate());
        // A delta of 0 demands the exact double.
        assertEquals(30.0, order.getTip(), 0);
        assertEquals(2, order.getLegs().size());
        assertEquals(1, order.getLegs().get(0).getId());
        assertEquals(2, order.getLegs().get(1).getId());
        assertEquals("13900000042", order.getBankCard().getNumber());
        // the first leg is completed and not paid online: paid in cash
        assertTrue(order.isPaidInCash());
        assertFalse(order.hasOnlinePayment());

        // Parsed trees are compared instead of strings, so key order and whitespace do not matter,
        // but any field dropped, renamed or changed on the way out fails.
        assertEquals(json, new JsonParser().parse(gson.toJson(order)));
    }
}
