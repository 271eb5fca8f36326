package lannovik;

// The states of the lightning dodge.
public enum ActionState
{
    WAITING,
    MOVING,
    DONE
}
