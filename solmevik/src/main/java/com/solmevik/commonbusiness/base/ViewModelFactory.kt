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
        // Each argument must be an instance of the parameter type; primitive parameters are
        // compared through their boxed types. Throws NoSuchMethodException when none matches.
        val constructor = modelClass.constructors.firstOrNull { c ->
            c.parameterTypes.size == args.size &&
                c.parameterTypes.zip(args).all { (p, a) -> p.kotlin.javaObjectType.isInstance(a) }
        } ?: throw NoSuchMethodException(modelClass.name)
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*args) as T
    }
}
