package com.solmevik.my.model

/** The everyday reading of one date. */
class ReadBean
