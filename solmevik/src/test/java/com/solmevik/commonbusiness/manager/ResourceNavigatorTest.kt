package com.solmevik.commonbusiness.manager

import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.youxihua.YouXiHuaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.model.SimpleResourceInfo

/** Resources opened as ResourceNavigator opens them, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ResourceNavigatorTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }

    @Test
    fun aType800ResourceWithoutATitleOpensItsPage() {
        ResourceNavigator.openResource(SimpleResourceInfo().apply { _resourceId = "42"; _resourceType = 800 })
        val intent = startedIntent(YouXiHuaActivity::class.java)
        // Id 42 becomes the lingyuid query value, and because there is no title, the path ends
        // with an empty title=.
        assertEquals("/youxihua/zhinengboyi?lingyuid=42&title=", intent.getStringExtra("path"))
    }
}
