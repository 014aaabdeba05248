package com.solmevik.commonbusiness.interfaces

interface ResourceAccessPolicy {
    /** Whether the screen lets the back key navigate (HomeActivity2 handles it itself). */
    fun allowsBackNavigation(): Boolean = false

    object ResourceAccessPolicyDefaults {
        /**
         * The default always allows access; the policy argument is not inspected.
         */
        @JvmStatic
        fun isAllowed(policy: ResourceAccessPolicy): Boolean{
            return true
        }
    }
}
