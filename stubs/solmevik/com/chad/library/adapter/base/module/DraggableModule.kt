// Stand-in for BRVAH 3.x com.chad.library.adapter.base.module.DraggableModule: an adapter that implements
// it gets a BaseDraggableModule (adapter.draggableModule).
package com.chad.library.adapter.base.module

interface DraggableModule
