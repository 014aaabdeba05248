/*
 * Reads each static int of the listed id tables by reflection and, for ids of the mipmap type,
 * checks them against R.mipmap and against the runtime's resource name. Fields with no R.mipmap
 * field of the same name are skipped. At least 201 fields must be checked, so the test cannot pass
 * with few or no matches.
 */
package app.resources5

import com.solmevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** The id tables give mipmaps (type 0x7f0f) as numbers: each such number is the image of its name. */
@RunWith(RobolectricTestRunner::class)
class MipmapIdsTest {

    @Test
    fun everyMipmapNumberOfTheIdTablesResolvesToTheImageOfItsName() {
        val tables = listOf(
            "app.resource.DrawableIds2", "app.resource2.DrawableIds2", "app.resources.DrawableIds2",
            "app.resources2.DrawableIds2", "app.resources3.DrawableIds2", "app.resources4.DrawableIds2",
            "app.res2.DrawableIds2", "app.res.DrawableRes", "app.resources5.ResourceIds2", "app.ids2.ResourceIds",
            "com.solmevik.splash.SplashResourceIds", "com.solmevik.setting.ResourceDrawableIds",
            "com.solmevik.audio.AudioResourceIds", "com.solmevik.studyroom.StudyroomDrawable",
            "com.solmevik.pelrerel.DrawableRes", "com.solmevik.ebook.ResourceIds"
        )
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (table in tables) {
            for (field in Class.forName(table).declaredFields) {
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                // Shifting right by 16 keeps the package and type bytes, so an id such as
                // 0x7f0f0012 gives 0x7f0f, and ids of other types are skipped.
                if (id ushr 16 != 0x7f0f) continue
                val built = runCatching { R.mipmap::class.java.getField(field.name).getInt(null) }.getOrNull() ?: continue
                assertEquals("$table.${field.name}", built, id)
                // getResourceName returns package:type/entry, so the part after the colon must
                // read mipmap/ followed by the field name.
                assertEquals("$table.${field.name}", "mipmap/${field.name}", res.getResourceName(id).substringAfter(':'))
                checked++
            }
        }
        assertEquals(true, checked > 200)
    }
}
