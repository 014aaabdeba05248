package com.solmevik.commonbusiness.model.xuetang

/** A piece of a sequential's unit; no caller reads a field of it yet. */
class SequentialChildren
