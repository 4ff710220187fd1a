package com.renratro.solutohome.eventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class EventBusTest {

    /** Storage changes are published from job threads while the main thread publishes. */
    @Test
    public void aFirstEventSubscriberGetsItsEventWhileOtherThreadsPublish() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicInteger received = new AtomicInteger();
        int rounds = 500;
        for (int round = 0; round < rounds && error.get() == null; round++) {
            EventBus bus = new EventBus();
            bus.registerTo(Integer.class).first().subscribe(i -> received.incrementAndGet(), error::set);
            Thread jobThread = new Thread(() -> {
                for (int i = 0; i < 200; i++) bus.publish("storage changed");
            });
            jobThread.start();
            for (int i = 0; i < 200; i++) bus.publish("storage changed");
            bus.publish(1);
            jobThread.join();
        }
        assertNull(String.valueOf(error.get()), error.get());
        assertEquals(rounds, received.get());
    }
}
