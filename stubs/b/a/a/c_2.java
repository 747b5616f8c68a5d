// Stand-in bridge to EventBus 2.4.0 (de.greenrobot.event.EventBus) under the obfuscated name the app uses;
// it hands on to EventBus.getDefault(), so events posted there reach the subscribers.
package b.a.a;

import de.greenrobot.event.EventBus;

public class c_2 {

	private static final c_2 INSTANCE = new c_2();

	public static c_2 a() {
		return INSTANCE;
	}

	public void a(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	/** unregister(subscriber): no more events reach it. */
	public void b(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	/** post(event): hands the event to each registered subscriber's onEvent. */
	public void e(Object event) {
		EventBus.getDefault().post(event);
	}
}
