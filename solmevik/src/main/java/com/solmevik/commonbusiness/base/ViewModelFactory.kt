package com.solmevik.commonbusiness.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModelFactory
 */
class ViewModelFactory(vararg varargs: Any) : ViewModelProvider.Factory {
    private var args: Array<out Any> = varargs

    // Picks the constructor whose parameter types are the runtime classes of the given arguments
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches exact runtime classes. An Int becomes Integer, and a subtype argument will not
        // match a supertype parameter, so getConstructor throws NoSuchMethodException.
        val argsTypes = args.map { it.javaClass }.toTypedArray()
        val constructor = modelClass.getConstructor(*argsTypes)
        return constructor.newInstance(*args)
    }
}
