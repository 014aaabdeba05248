package app.lifecycle

/** Handed to a window animator with the view whose window it animates. */
interface WindowAnimationListener
