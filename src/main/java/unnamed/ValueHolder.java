package unnamed;

public final class ValueHolder 
{
	
  public String text;
  public char separator = '\u0000';
  
  public ValueHolder() 
  {

  }
  
}
