package fr.telrorix.ccddroidmc.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: an observer that comes later, or comes back after a
 * configuration change, is not given the last event again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event from the main thread.
     */
    fun call() {
        value = null
    }

    /**
     * Fires the event from any thread.
     */
    fun postCall() {
        postValue(null)
    }
}
