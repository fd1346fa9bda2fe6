/*
 * Base for logback filters that tracks a started flag through the LifeCycle start and stop calls,
 * and leaves each subclass to return a FilterReply for an event in decide.
 */
package filters;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.spi.LifeCycle;

/**
 * To filter out logging statements.
 */

public abstract class AbstractFilter<E> extends ContextAwareBase implements LifeCycle
{
    public boolean started = false;

    @Override
    public boolean isStarted()
    {
        return started;
    }

    @Override
    public void start()
    {
        started = true;
    }

    @Override
    public void stop()
    {
        started = false;
    }

    public abstract FilterReply decide(E event);

}
