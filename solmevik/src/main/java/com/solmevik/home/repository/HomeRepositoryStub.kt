/*
 * Declares an empty class with no members, state or behavior.
 */
package com.solmevik.home.repository

class HomeRepositoryStub {
}
