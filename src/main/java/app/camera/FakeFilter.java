/*
 * A sink for one stream whose offer rejects every element by returning false.
 */
package app.camera;

public final class FakeFilter extends BaseSink
{
  public FakeFilter(int stream)
  {
    super("FakeFilter", stream, null);
  }
  
  @Override
  public boolean offer(Object element)
  {
    return false;
  }
}
