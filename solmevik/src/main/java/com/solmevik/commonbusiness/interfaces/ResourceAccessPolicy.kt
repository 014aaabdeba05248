package com.solmevik.commonbusiness.interfaces

interface ResourceAccessPolicy {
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
