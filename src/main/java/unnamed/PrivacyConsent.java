/*
 * Immutable holder for one consent choice: opt in, opt out or delete.
 */
package unnamed;

public final class PrivacyConsent
{
	public final ConsentOption choice;

	public PrivacyConsent(final ConsentOption choice)
	{
		super();
		this.choice = choice;
	}
	public enum ConsentOption
	{
		OPT_IN, OPT_OUT, DELETE
	}
}
