package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Grid adapter for the photos attached to an evaluation. The items list is shared by reference
 * with the caller, and every entry must be an AlbumPhoto.
 */
public final class EvaluationImageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();
	final WeShopEvaluationView evaluationView;
	public final Object getItem(int position)
	{
		return getEntry(position);
	}
	public EvaluationImageAdapter(WeShopEvaluationView evaluationView, ArrayList items)
	{
		this.evaluationView=evaluationView;
		this.items = items;
		// Inflates with the evaluation view's activity, so the grid cells use that activity's
		// theme.
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(this.evaluationView));
	}
	public final int getCount()
	{
		return this.items.size();
	}
	public final ArrayList getItems()
	{
		return this.items;
	}
	public final AlbumPhoto getEntry(int position)
	{
		return (AlbumPhoto)this.items.get(position);
	}
	public final long getItemId(int position)
	{
		return (long)position;
	}
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		AlbumPhoto localAlbumPhoto = (AlbumPhoto)this.items.get(position);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (localAlbumPhoto == null)
			return convertView;
		// type 3 is the "add photo" cell
		if (localAlbumPhoto.type == 3)
		{
			// The add-photo cell is inflated fresh and never tagged, so the holder check below
			// never reuses it as an image cell.
			View localView = this.inflater.inflate(R.layout.weshoporder_evaluationaddphoto, null);
			ImageView localImageView = (ImageView)localView.findViewById(R.id.weshop_evaluationaddphoto_image);
			localImageView.setImageResource(R.drawable.gallery_add_img);
			localImageView.setOnClickListener(new AddPhotoClickListener(this));
			return localView;
		}
		EvaluationHolder localHolder;
		View cell;
		if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof EvaluationHolder))
		{
			cell = convertView;
			localHolder = (EvaluationHolder)convertView.getTag();
		}
		else
		{
			localHolder = new EvaluationHolder(this);
			cell = this.inflater.inflate(R.layout.weshoporder_evaluationimageitem, null);
			localHolder.image = ((ImageView)cell.findViewById(R.id.weshoporder_itemimg));
			localHolder.percent = ((TextView)cell.findViewById(R.id.weshoporder_evaluationimageitem_percent));
			localHolder.mask = cell.findViewById(R.id.weshoporder_evaluationimageitem_mask);
			localHolder.delete = ((ImageView)cell.findViewById(R.id.weshoporder_evaluationimageitem_delete));
			cell.setTag(localHolder);
		}
		// Only type 1 entries load an image. Cells for other types keep whatever the recycled view
		// last showed.
		if (localAlbumPhoto.type == 1)
			WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), ""+localAlbumPhoto.imageId, localHolder.image, null, 0, 0, null, 5);
		if (localAlbumPhoto.progress != 100)
		{
			localHolder.percent.setVisibility(View.VISIBLE);
			localHolder.mask.setVisibility(View.VISIBLE);
			localHolder.percent.setText(localAlbumPhoto.progress+"%");
			try
			{
				// The mask covers the part not yet uploaded. For example, a 200px image at 30%
				// gives a 140px mask. A missing layout param is only logged.
				localHolder.mask.getLayoutParams().height = localHolder.image.getLayoutParams().height * (100 - localAlbumPhoto.progress) / 100;
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
		else
		{
			localHolder.percent.setVisibility(View.GONE);
			localHolder.mask.setVisibility(View.GONE);
		}
		if (localAlbumPhoto.failed != 0)
		{
			localHolder.delete.setVisibility(View.VISIBLE);
			// The listener is rebound on every bind because recycled views can move to another
			// position.
			localHolder.delete.setOnClickListener(new DeletePhotoClickListener(this, position));
		}
		else
		{
			localHolder.delete.setVisibility(View.GONE);
		}
		return cell;
	}
}
