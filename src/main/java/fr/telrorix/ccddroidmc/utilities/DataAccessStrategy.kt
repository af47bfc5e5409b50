package fr.telrorix.ccddroidmc.utilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * Wraps each value of a database query in a successful Resource; an empty result gives null data.
 */
fun <T> performGetOperation(databaseQuery: () -> LiveData<T>): LiveData<Resource<T>> =
    Transformations.map(databaseQuery.invoke()) { Resource.success(it) }
