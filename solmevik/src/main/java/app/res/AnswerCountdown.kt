/*
 * Runs a repeating countdown on one Timer thread and reports the remaining count through onTick on
 * each period until the count reaches zero. Both start methods, stop and each tick lock this same
 * instance, so a restart cancels the old task and installs the new one as one step. onTick runs on
 * the timer thread while that lock is held.
 */
package app.res

import com.solmevik.common.ktextends.logDebug
import java.util.Timer
import java.util.TimerTask

class AnswerCountdown {
    /** 倒计时当前秒数 */
    var seconds = 30
    
    /** 内部计时器 */
    private val timer = Timer("AnswerTimer")
    
    /**
     * 倒计时每次计时的回调
     * 参数为当前剩余计数 最后一次为0
     */
    var onTick: ((Int) -> Unit)? = null
    
    /** 当前倒计时任务 启动新任务前会取消旧任务 */
    private var task: CountdownTask? = null

    /** 类的简单名称 */
    private var tag: String? = AnswerCountdown::class.simpleName
    
    /**
     * 启动一个答题倒计时，每100毫秒计时一次
     * @param seconds 倒计时秒数，实际计时次数为 seconds*10
     */
    @Synchronized
    fun startCountdown(seconds: Int) {
      // With startCountdown(30), seconds becomes 300 and the 100 ms task reports 300, 299, … 0,
      // which is 301 ticks over about 30 s.
      this.seconds = seconds * 10

        logDebug(this,"开始计时: ${this.seconds}")
        task?.run {
            cancel()
        }
        
        timer.purge()
        
        task = CountdownTask()
        timer.schedule(task, 0, 100)
    }

    inner class CountdownTask: TimerTask() {
        override fun run() = synchronized(this@AnswerCountdown) {
            // A task that fires after a restart or stop no longer matches task, so it returns
            // without ticking.
            if (task !== this) return@synchronized
            // 无论时间是否到，都应该回调倒计时
            onTick?.invoke(seconds)

            if(seconds <= 0) {
                // 倒计时结束
                stop()
            }
            
            // This still runs after the final tick, which leaves seconds at -1.
            --seconds
            Unit
        }
    }

    @Synchronized
    fun stop() {
        task?.run {
            cancel()
            task = null
        }
    }
    
    /**
     * 设置计时器，可设置自定义单位时间
     *
     * @param seconds 计时次数(实际并不是秒)
     * @param period  计时器循环间隔(毫秒)
     */
    @Synchronized
    fun startCountdownWithPeriod(seconds: Int, period: Long) {
        logDebug(this, "开始计时: $seconds")
        this.seconds = seconds
        task?.run {
            cancel()
        }
        
        timer.purge()

        task = CountdownTask()
        timer.schedule(task, 0, period)
    }
}
