/*
 * Event loop bound to the thread passed in, exposed through EventLoop's thread property.
 */
package coroutines2

class ThreadEventLoop(
    override val thread: Thread
) : EventLoop()
