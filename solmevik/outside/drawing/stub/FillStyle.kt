package drawing.stub

/** 填充（含内部）绘制风格单例。 */
public object FillStyle : DrawStyle()
