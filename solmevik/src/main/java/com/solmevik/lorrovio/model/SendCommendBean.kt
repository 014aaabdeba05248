package com.solmevik.lorrovio.model

/** The answer to sending a comment on a dynamic. No caller reads its members yet. */
class SendCommendBean
