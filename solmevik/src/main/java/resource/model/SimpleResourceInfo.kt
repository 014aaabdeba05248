/*
 * Mutable ResourceInfo2 record. Its id starts empty and its type at -1, and each read of _other
 * returns a new empty HashMap.
 */
package resource.model

class SimpleResourceInfo : com.solmevik.commonbusiness.interfaces.ResourceInfo2 {

    override var _resourceId: String = ""

    override var _resourceType: Int = -1

    var resourceName: String = ""

    var resourceSubtitle: String = ""

    override val _other: Map<String, String>
        get() = HashMap()
}
