/*
 * Holds two untyped fields whose meaning depends on which methods are called, so one instance can
 * act as a ViewPager2 adapter, a flow collector, a transport backend lookup or an event
 * dispatcher. The pager methods cast backends to ViewPager2 and keep the registered page listener
 * in context, while collect treats context as the downstream collector and backends as the error
 * handler. getBackend expects context to be an Android Context and, while backends is null, fills
 * it with a name-to-class map read from service meta-data before creating the factory by
 * reflection. dispatch and registerHandler use context as a handler map and backends as the
 * fallback handler. The notify methods pass a true flag up to the parent pager host's callbacks.
 */
package com.belnofen.icallscreen.sync

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.belnofen.icallscreen.H3.DotsIndicatorController
import com.belnofen.icallscreen.W0.PageChangeListener
import com.belnofen.icallscreen.loader.ListenerChecks
import com.belnofen.icallscreen.e6.ExceptionHandler
import com.belnofen.icallscreen.g1.RequestContext
import com.belnofen.icallscreen.r6.FlowCollector
import com.belnofen.icallscreen.r6.FlowHelper
import com.belnofen.icallscreen.r6.FlowValue
import com.belnofen.icallscreen.u0.PagerHost
import com.belnofen.icallscreen.u5.ViewPagerCallbacks
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Callers must set both fields to the types that the methods they call cast to. A field of the
 * wrong type fails with ClassCastException at the first cast.
 */
class BackendRegistry : FlowCollector, ViewPagerCallbacks {
    @JvmField
    var context: Any? = null

    /**
     * getBackend replaces this field with its backend map only while it is null. Other methods
     * expect a ViewPager2, PagerHost, ExceptionHandler or EventHandler here.
     */
    @JvmField
    var backends: Any? = null

    /**
     * Passes true to the parent host's callbacks whatever flag is given, and skips that step when
     * there is no parent. Then each element of the list in context goes to ListenerChecks.consume.
     */
    fun notifyFlagOne(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagOne(true) }
        // any registered callback ends in a NullPointerException
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    override fun addPageChangeListener(controller: DotsIndicatorController) {
        PageChangeListener(1, controller).apply {
            // The listener is kept so that removePageChangeListener can unregister the same
            // instance. A second add overwrites this reference, and the first listener stays
            // registered.
            context = this
            (backends as ViewPager2).registerOnPageChangeCallback(this)
        }
    }

    override fun getCurrentItem2(): Int {
        return (backends as ViewPager2).currentItem
    }

    /**
     * Does nothing if no listener was added. The stored reference is not cleared after
     * unregistering.
     */
    override fun removePageChangeListener() {
        (context as PageChangeListener?)?.let { listener ->
            (backends as ViewPager2).unregisterOnPageChangeCallback(listener)
        }
    }

    /**
     * Forwards and walks the listener list in the same way as notifyFlagOne, but for the second
     * callback.
     */
    fun notifyFlagTwo(flag: Boolean) {
        val manager = backends as PagerHost
        val hostContext: Context = manager.host.context
        manager.parent?.let { it.getPagerHost().callbacks.notifyFlagTwo(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    /**
     * Gives true only when an adapter is set and reports at least one item. With no adapter the
     * chain yields null, which does not equal true.
     */
    override fun hasItems(): Boolean {
        return (backends as ViewPager2).adapter?.itemCount
            ?.let {
                it > 0
            } == true
    }

    suspend override fun collect(value: FlowValue) {
        // A non-null result means forwarding value to the collector in context failed. That error
        // and the value then go to the handler in backends.
        val error = FlowHelper.collectCatching(context as FlowCollector, value) as Throwable?
        if (error != null) {
            (backends as ExceptionHandler).handle(value, error)
        }
    }

    fun notifyFlagFour(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagFour(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagFive(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagFive(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagSix(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagSix(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagSeven(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagSeven(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    /**
     * Unlike hasItems, a missing adapter yields 0 here rather than false.
     */
    override fun getCount(): Int {
        return (backends as ViewPager2).adapter?.itemCount ?: 0
    }

    fun notifyFlagEight(flag: Boolean) {
        val manager = backends as PagerHost
        val hostContext: Context = manager.host.context
        manager.parent?.let { it.getPagerHost().callbacks.notifyFlagEight(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagNine(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagNine(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagTen(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagTen(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagEleven(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagEleven(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagTwelve(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagTwelve(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    override fun setCurrentItem(item: Int) {
        (backends as ViewPager2).setCurrentItem(item)
    }

    fun notifyFlagThirteen(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagThirteen(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagFourteen(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagFourteen(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    fun notifyFlagFifteen(flag: Boolean) {
        (backends as PagerHost).parent?.let { it.getPagerHost().callbacks.notifyFlagFifteen(true) }
        (context as CopyOnWriteArrayList<*>).iterator().forEach { it ->
            ListenerChecks.consume(it)
            throw NullPointerException()
        }
    }

    /**
     * Returns a new factory for the backend name, or null when the name is unknown or its class
     * cannot be instantiated. The name map is read once and cached in backends.
     */
    fun getBackend(name: String): CctBackendFactory? {
        if (backends == null) {
            val appContext = context as Context
            var bundle: BaseBundle? = null
            try {
                // A null PackageManager, missing service info or NameNotFoundException each leave
                // bundle null, which leads to the empty map below.
                val packageManager = appContext.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(appContext, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            // The empty map is cached too, so later calls do not retry reading the meta-data.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = emptyMap()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value: Any? = bundle.get(key)
                    // Only string values under keys that start with "backend:" count. Each
                    // comma-separated name maps to the key minus its 8-character prefix. For
                    // example, key backend:Foo with value "a, b," gives a to Foo and b to Foo, and
                    // the trailing empty part is dropped. If two keys list the same name, the key
                    // iterated last wins.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val trim = part.trim { it <= ' ' }
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8))
                            }
                        }
                    }
                }
                map = hashMap
            }
            backends = map
        }
        // An unknown name returns null before any reflection is tried.
        val str = (backends as Map<*, *>).get(name) as String? ?: return null
        val error: ReflectiveOperationException
        val message: String
        try {
            // The class needs a no-argument constructor and must extend CctBackendFactory.
            // Otherwise asSubclass throws ClassCastException, which none of the catches below
            // handles.
            return Class.forName(str).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            error = e
            message = "Class ".plus(str).plus(" is not found.")
        } catch (e: IllegalAccessException) {
            // These two cases log and return at once. The other three exceptions fall through to
            // the shared log at the end.
            Log.w("BackendRegistry", "Could not instantiate ".plus(str).plus("."), e)
            return null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(str).plus("."), e)
            return null
        } catch (e: NoSuchMethodException) {
            error = e
            message = "Could not instantiate ".plus(str)
        } catch (e: InvocationTargetException) {
            error = e
            message = "Could not instantiate ".plus(str)
        }
        Log.w("BackendRegistry", message, error)
        return null
    }

    /**
     * Events that are not scheduled come back unchanged after validation. A scheduled event goes
     * to the handler registered under its name, or else to the fallback in backends, and the
     * result of evaluate is returned in its place. A null fallback makes the !! throw.
     */
    fun dispatch(requestContext: RequestContext, event: Event): Event {
        Checks.validate(requestContext)
        if (event !is ScheduledEvent) {
            return event
        }
        val arguments = event.arguments
        val handlers = context as HashMap<String, EventHandler>
        val name = event.name
        return (if (handlers.containsKey(name)) handlers[name] else backends as EventHandler)!!.evaluate(name, requestContext, arguments)
    }

    fun registerHandler(handler: EventHandler) {
        // Stores the handler under the string form of each of its keys. A key that is already
        // present is replaced, so the handler registered last for a key wins.
        for (key in handler.keys as ArrayList<EventKey>) {
            (context as HashMap<String, EventHandler>)[key.toString()] = handler
        }
    }
}
